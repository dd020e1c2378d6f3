package unnamed;

/** The thread pool that a deque holder keeps. */
public class ThreadPoolHolder {}
