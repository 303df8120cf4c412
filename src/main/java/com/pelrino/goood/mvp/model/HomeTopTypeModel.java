/*
 * Declares an empty model class with no fields or methods.
 */
package com.pelrino.goood.mvp.model;

public class HomeTopTypeModel {
}
