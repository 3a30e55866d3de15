package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Adds no members; the type alone distinguishes it from sibling Iu4e28L_2 markers.
 */
public interface ProtoMarkerBeta extends GeneratedMessageLite.Iu4e28L_2 {}
