package GalbeFen;

/**
 * Empty final class with no members, state or behaviour.
 */
public final class FestivalPlaceholder {}
