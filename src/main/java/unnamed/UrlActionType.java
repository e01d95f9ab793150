/*
 * Enumerates action kinds; UrlResult starts with OTHER until a caller assigns another kind.
 */
package unnamed;

/**
 *  actiontypes
 * */
public enum UrlActionType {
    ACTIONGROUP,
    ACTIONID,
    ACTION,
    ACTIONITEM,
    ACTIONITEMS,
    OTHER;
}
