// Stand-in for the download library's start listener type (not served); it defines no methods.
package e.c;

public interface b {
}
