// Stands in for Capacitor.
package com.getcapacitor;

/**
 * Lacks Capacitor's PROMPT and PROMPT_WITH_RATIONALE states.
 */
public enum PermissionState { GRANTED, DENIED }
