// Stand-in for the download library's progress listener type (not served); it defines no methods.
package e.c;

public interface c_2 {
}
