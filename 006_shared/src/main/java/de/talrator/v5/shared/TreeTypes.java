package de.talrator.v5.shared;

/**
 * Entity trees of the core: tree type id and the entity id of the tree's root.
 */
public enum TreeTypes {
    /**
     * The logical tree has type id 1 and is rooted at entity 1.
     */
    LOGICALTREE(1L, 1L);

    private final long type;
    private final long root;

    TreeTypes(long type, long root) {
        this.type = type;
        this.root = root;
    }

    public long getType() {
        return type;
    }

    public long getRoot() {
        return root;
    }
}
