package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Only the type is new; every member comes from Iu4e28L_2.
 */
public interface ProtoMarkerMu extends GeneratedMessageLite.Iu4e28L_2 {}
