package com.quadeno.wende.app.main_in_home.model;

/**
 * Response of one page of a friend search: the same shape as a page of the neighbour list.
 */
public class FriendSearch extends FriFriend {
}
