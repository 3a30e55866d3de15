package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Extends ExtendableMessageOrBuilder without adding members, so it is interchangeable there.
 */
public interface ProtoMarkerEta extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
