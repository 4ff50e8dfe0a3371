// Stand-in for the download library's error listener type (not served); it defines no methods.
package e.c;

public interface e_2 {
}
