package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Empty extension of ExtendableMessageOrBuilder; implementers need nothing besides its methods.
 */
public interface ProtoMarkerNu extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
