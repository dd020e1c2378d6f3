package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A settable future: the first completion wins and runs the listeners on their executors. */
public class ResolvableFuture extends AbstractFuture<Object> implements CompleterHandle {
  @Override
  public boolean set(Object value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable failure) {
    return super.setException(failure);
  }
}
