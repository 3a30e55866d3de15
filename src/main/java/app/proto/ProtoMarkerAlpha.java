package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Declares nothing of its own; implementers owe only what Iu4e28L_2 declares.
 */
public interface ProtoMarkerAlpha extends GeneratedMessageLite.Iu4e28L_2 {}
