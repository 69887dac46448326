/*
 * Holds an array of tCm track outputs in gC, which is null until set.
 */
package V;

public class tnk {
    public tCm[] gC;
}
