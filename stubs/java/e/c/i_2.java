// Stand-in for the download library's request status (not served).
package e.c;

public enum i_2 {
    QUEUED, RUNNING, COMPLETED, FAILED
}
