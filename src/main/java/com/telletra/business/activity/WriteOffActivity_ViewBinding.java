/*
 * Declares no views of its own, so binding a WriteOffActivity does only what
 * TitleBarActivity_ViewBinding does.
 */
package com.telletra.business.activity;

import butterknife.internal.Finder;

public class WriteOffActivity_ViewBinding<T extends WriteOffActivity> extends TitleBarActivity_ViewBinding<T> {
  public WriteOffActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
