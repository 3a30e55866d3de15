package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Nothing declared here, so this marker's contract is Iu4e28L_2's alone.
 */
public interface ProtoMarkerRho extends GeneratedMessageLite.Iu4e28L_2 {}
