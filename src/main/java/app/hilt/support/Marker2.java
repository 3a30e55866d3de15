/*
 * Empty marker interface with no members; TaggedMarker extends it.
 */
package app.hilt.support;

public interface Marker2 {}
