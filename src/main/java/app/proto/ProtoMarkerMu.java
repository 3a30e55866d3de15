package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Only the type is new; every member comes from ExtendableMessageOrBuilder.
 */
public interface ProtoMarkerMu extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
