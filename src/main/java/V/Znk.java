package V;

/** The OpenJSSE platform's companion; its class loader is asked whether OpenJSSE is present. */
public final class Znk {
}
