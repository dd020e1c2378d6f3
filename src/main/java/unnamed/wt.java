package unnamed;

/** A marker type; nothing is called through it. */
public interface wt {}
