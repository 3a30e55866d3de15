package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Extends Iu4e28L_2 without adding members, so it is interchangeable there.
 */
public interface ProtoMarkerEta extends GeneratedMessageLite.Iu4e28L_2 {}
