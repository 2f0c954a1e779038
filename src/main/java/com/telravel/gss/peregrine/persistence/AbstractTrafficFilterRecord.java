/*
 * Empty serializable base for traffic filter records, adding only a serialVersionUID to
 * CommonObject.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

public abstract class AbstractTrafficFilterRecord extends CommonObject implements Serializable
{

	private static final long serialVersionUID = -7996311057271588581L;

}
