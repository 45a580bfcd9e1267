/*
 * Builds a text report of JVM threads deadlocked on monitors or ownable synchronizers.
 * findDeadlockedThreads gets their ids and ThreadInfo from the platform ThreadMXBean, and
 * getDescriptionOfDeadlockedThreads formats the lock data and a stack trace for each; it returns
 * an empty string when there is no deadlock.
 */
package de.talrator.v5.re.shared;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.List;

public class DeadlockDetector {

  private static StackTraceElement[] getThreadStackTrace(ThreadInfo threadInfo) {

    StackTraceElement[] stackTraceElements = threadInfo.getStackTrace();
    // getThreadInfo(long[]) gathers no stack trace, so the live Thread with the same id usually
    // supplies the frames; when no match is found, the empty array is returned.
    if (stackTraceElements == null || stackTraceElements.length <= 0) {
      Thread[] threads = getThreadList();
      for (Thread thread : threads) {
        if (thread != null && thread.getId() == threadInfo.getThreadId()) {
          return thread.getStackTrace();
        }
      }
    }
    return stackTraceElements != null ? stackTraceElements : new StackTraceElement[0];
  }

  private static Thread[] getThreadList() {

    ThreadGroup currentGroup = Thread.currentThread().getThreadGroup();
    // activeCount is only an estimate, so slots may stay null, and only the caller's thread group
    // and its subgroups are searched.
    Thread[] threadList = new Thread[currentGroup.activeCount()];
    currentGroup.enumerate(threadList);
    return threadList;
  }

  public static String getDescriptionOfDeadlockedThreads() {

    StringBuilder sb = new StringBuilder();

    List<ThreadInfo> deadlockedThreads = findDeadlockedThreads();
    for (ThreadInfo threadInfo : deadlockedThreads) {

      sb.append("\n   ").append(threadInfo.toString().trim());
      sb.append("\n      LockName : ").append(threadInfo.getLockName());
      sb.append("\n      LockOwnerName : ").append(threadInfo.getLockOwnerName());
      sb.append("\n      BlockedTime : ").append(threadInfo.getBlockedTime());
      sb.append("\n      LockInfo : ").append(threadInfo.getLockInfo());
      sb.append("\n      ThreadState : ").append(threadInfo.getThreadState());

      StackTraceElement[] stackTraceElements = getThreadStackTrace(threadInfo);
      for (StackTraceElement stackTraceElement : stackTraceElements) {
        sb.append("\n      ").append(stackTraceElement);
      }
      sb.append("\n");
    }
    return sb.toString();
  }

  protected static ArrayList<ThreadInfo> findDeadlockedThreads() {

    ThreadMXBean bean = ManagementFactory.getThreadMXBean();
    long[] threadIds = bean.findDeadlockedThreads(); // Returns null if no threads are deadlocked.

    ArrayList<ThreadInfo> result = new ArrayList<>();

    if (threadIds != null && threadIds.length > 0) {
      ThreadInfo[] infos = bean.getThreadInfo(threadIds);

      // getThreadInfo yields null for a thread that has died since detection, and such entries are
      // dropped.
      for (ThreadInfo info : infos) {
        if (info != null) {
          result.add(info);
        }
      }
    }
    return result;
  }

}
