package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Pure marker over Iu4e28L_2; adding methods would break every existing implementer.
 */
public interface ProtoMarkerEpsilon extends GeneratedMessageLite.Iu4e28L_2 {}
