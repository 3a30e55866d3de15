package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Marker over Iu4e28L_2; its members would bind every implementing class.
 */
public interface ProtoMarkerOmicron extends GeneratedMessageLite.Iu4e28L_2 {}
