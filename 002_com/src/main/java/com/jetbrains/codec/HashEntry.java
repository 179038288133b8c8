/*
 * Node of a singly linked chain holding a hash, a size, a value and the next node; the constructor
 * links the new node in front of the given one.
 */
package com.jetbrains.codec;

class HashEntry {
  int hash;
  int size;
  Object value;
  HashEntry next;

  protected HashEntry(int h,int l,Object v,HashEntry next) {
    this.hash = h;
    this.size = l;
    this.value = v;
    this.next = next;
  }
}
