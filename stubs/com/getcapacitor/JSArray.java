// Stands in for Capacitor.
package com.getcapacitor;

/**
 * Adds nothing to JSONArray, unlike Capacitor's JSArray, which has its own constructors and
 * helpers.
 */
public class JSArray extends org.json.JSONArray {}
