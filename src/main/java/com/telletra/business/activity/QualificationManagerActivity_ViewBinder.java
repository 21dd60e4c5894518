/*
 * Creates the QualificationManagerActivity_ViewBinding that assigns the activity's views,
 * returning it as the Unbinder that clears them later.
 */
package com.telletra.business.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QualificationManagerActivity_ViewBinder implements ViewBinder<QualificationManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, QualificationManagerActivity target, Object source) {
    return new QualificationManagerActivity_ViewBinding<>(target, finder, source);
  }
}
