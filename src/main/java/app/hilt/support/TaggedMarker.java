/*
 * Empty interface that adds no members to Marker2, which it extends.
 */
package app.hilt.support;

public interface TaggedMarker extends Marker2 {}
