// Stand-in for the download library's retry listener type (not served); it defines no methods.
package e.c;

public interface f_2 {
}
