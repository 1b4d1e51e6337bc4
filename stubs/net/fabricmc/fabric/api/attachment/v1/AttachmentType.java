package net.fabricmc.fabric.api.attachment.v1;

// Stand-in for Fabric API's AttachmentType.
public class AttachmentType<A> {
}
