// Stand-in for Forge's RenderGameOverlayEvent: one element of the screen overlay being drawn.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {

    public enum ElementType {
        ALL, HOTBAR
    }

    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    public static class Post extends RenderGameOverlayEvent {

        public Post(ElementType type) {
            super(type);
        }
    }
}
