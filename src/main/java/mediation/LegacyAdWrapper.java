package mediation;

/**
 * Adds nothing to h3.u_2; exists only as a separate deprecated type.
 */
@Deprecated
public final class LegacyAdWrapper extends h3.u_2 {
}
