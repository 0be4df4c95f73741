package com.lorvenia.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The back end's custom scalars. JSONString is a string holding JSON text; it maps to Object, so
 * the default adapter hands on the value the server sent.
 */
public enum CustomType implements ScalarType {
  JSONSTRING {
    @Override
    public String typeName() {
      return "JSONString";
    }

    @Override
    public Class javaType() {
      return Object.class;
    }
  }
}
