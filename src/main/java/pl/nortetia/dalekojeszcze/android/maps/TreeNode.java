/*
 * Generic tree node: a value plus a mutable list of child nodes.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T> {
  T value;
  List<TreeNode<T>> children = new ArrayList<TreeNode<T>>(3);
}
