/*
 * Extends IRequest with the search inputs for an interaction retrieval: the same filter set as the
 * incident request, with an interaction ID list, status and type. All fields are Strings. Unlike
 * the incident request, it declares no processed response field.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveInteractionRequest extends IRequest
{
    public String getAssignmentGroup();
    public void setAssignmentGroup ( String assignmentGroup );

    public String getCategory();
    public void setCategory ( String category );

    public String getContact();
    public void setContact ( String contact );

    public String getExtAppKey();
    public void setExtAppKey ( String value );

    public String getImpact();
    public void setImpact ( String impact );

    public String getProblemType();
    public void setProblemType ( String problemType );

    public String getProductType();
    public void setProductType ( String productType );

    public String getQuery();
    public void setQuery ( String query );

    public String getSubcategory();
    public void setSubcategory ( String category );

    /**
     * The ID list is one String, so any splitting of several IDs is left to implementations.
     */
    public String getInteractionIDList ();
    public void setInteractionIDList ( String value );

    public String getInteractionStatus ();
    public void setInteractionStatus ( String value );

    public String getInteractionType ();
    public void setInteractionType ( String value );
}
