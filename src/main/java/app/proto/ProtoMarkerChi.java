package app.proto;

/**
 * Declares nothing, so code needing LlLI1_2 accepts any implementer of this.
 */
public interface ProtoMarkerChi extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
