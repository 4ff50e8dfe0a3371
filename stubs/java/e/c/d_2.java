// Stand-in for the download library's cancel listener type (not served); it defines no methods.
package e.c;

public interface d_2 {
}
