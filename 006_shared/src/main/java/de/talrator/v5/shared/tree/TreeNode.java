/*
 * Tree node holding data and an ordered list of child nodes. Children can only be added, through
 * addChild, and are exposed read-only.
 */
package de.talrator.v5.shared.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node holding data and its ordered children.
 */
public class TreeNode<T> {
    private final T data;
    private final List<TreeNode<T>> children = new ArrayList<>();

    public TreeNode(T data) {
        this.data = data;
    }

    public TreeNode<T> addChild(TreeNode<T> child) {
        children.add(child);
        // Returns the child itself, so a caller can keep building below it.
        return child;
    }

    public List<TreeNode<T>> getChildren() {
        // This is a live view: later addChild calls show through it, and trying to modify it
        // throws UnsupportedOperationException.
        return Collections.unmodifiableList(children);
    }

    public int getChildrenSize() {
        return children.size();
    }

    public T getData() {
        return data;
    }
}
