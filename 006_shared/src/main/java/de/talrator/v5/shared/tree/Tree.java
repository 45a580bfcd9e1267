package de.talrator.v5.shared.tree;

/**
 * A tree given by its root node.
 */
public class Tree<T> {
    private final TreeNode<T> root;

    public Tree(TreeNode<T> root) {
        this.root = root;
    }

    public TreeNode<T> getRoot() {
        return root;
    }
}
