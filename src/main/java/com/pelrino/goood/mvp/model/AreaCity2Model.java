package com.pelrino.goood.mvp.model;

/**
 * Response type of the area-job request; no member is read.
 */
public class AreaCity2Model {
}
