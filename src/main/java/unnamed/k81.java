package unnamed;

import java.util.concurrent.Executor;

/** Executors. */
public class k81 {
  /** Runs each task at once on the calling thread. */
  public static Executor a() {
    return Runnable::run;
  }

  /** Posts each task to the main looper. */
  public static q20 d() {
    return new q20();
  }
}
