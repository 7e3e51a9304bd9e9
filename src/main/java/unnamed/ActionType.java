/*
 * Lists the four action-link kinds, one constant per link prefix.
 */
package unnamed;

/**
 * Kinds of action links: action:N, actiongroup:N, actionitem:N and actionitems:N.
 */
public enum ActionType {
	ACTION,
	ACTIONGROUP,
	ACTIONITEM,
	ACTIONITEMS
}
