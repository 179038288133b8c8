// Stand-in for the host platform's class: GridBagConstraints that step through rows and cells.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBag extends GridBagConstraints {
  private int defaultAnchor = CENTER;
  private double defaultWeightX;
  private int defaultFill = NONE;

  public GridBag() {
    gridx = -1;
    gridy = -1;
  }

  public GridBag setDefaultAnchor(int anchor) {
    defaultAnchor = anchor;
    return this;
  }

  public GridBag setDefaultWeightX(double weightX) {
    defaultWeightX = weightX;
    return this;
  }

  public GridBag setDefaultFill(int fill) {
    defaultFill = fill;
    return this;
  }

  /** Moves to the first cell of the next row and resets the cell's settings to the defaults. */
  public GridBag nextLine() {
    gridy++;
    gridx = 0;
    anchor = defaultAnchor;
    weightx = defaultWeightX;
    fill = defaultFill;
    insets = new Insets(0, 0, 0, 0);
    gridwidth = 1;
    weighty = 0;
    return this;
  }

  public GridBag next() {
    gridx++;
    anchor = defaultAnchor;
    weightx = defaultWeightX;
    fill = defaultFill;
    insets = new Insets(0, 0, 0, 0);
    gridwidth = 1;
    weighty = 0;
    return this;
  }

  public GridBag insetTop(int top) {
    insets = new Insets(top, insets.left, insets.bottom, insets.right);
    return this;
  }

  public GridBag insetBottom(int bottom) {
    insets = new Insets(insets.top, insets.left, bottom, insets.right);
    return this;
  }

  /** The cell spans the rest of its row. */
  public GridBag coverLine() {
    gridwidth = REMAINDER;
    return this;
  }

  public GridBag weighty(double weight) {
    weighty = weight;
    return this;
  }

  /** The cell's component fills the cell both ways. */
  public GridBag fillCell() {
    fill = BOTH;
    return this;
  }

  private final java.util.Map<Integer, Double> defaultColumnWeightX = new java.util.HashMap<>();
  private double defaultWeightY;
  private Insets defaultInsets;

  /** The weight the cells of column {@code column} get. */
  public GridBag setDefaultWeightX(int column, double weightX) {
    defaultColumnWeightX.put(column, weightX);
    if (gridx == column) weightx = weightX;
    return this;
  }

  public GridBag setDefaultWeightY(double weightY) {
    defaultWeightY = weightY;
    weighty = weightY;
    return this;
  }

  public GridBag setDefaultInsets(Insets insets) {
    defaultInsets = insets;
    this.insets = (Insets) insets.clone();
    return this;
  }

  public GridBag setDefaultPaddingX(int paddingX) {
    ipadx = paddingX;
    return this;
  }

  public GridBag insets(Insets insets) {
    this.insets = (Insets) insets.clone();
    return this;
  }

  public GridBag insets(int top, int left, int bottom, int right) {
    insets = new Insets(top, left, bottom, right);
    return this;
  }

  /** The cell spans {@code columns} cells of its row. */
  public GridBag coverLine(int columns) {
    gridwidth = columns;
    return this;
  }

  public GridBag fillCellNone() {
    fill = NONE;
    return this;
  }

  public GridBag weightx(double weight) {
    weightx = weight;
    return this;
  }
}
