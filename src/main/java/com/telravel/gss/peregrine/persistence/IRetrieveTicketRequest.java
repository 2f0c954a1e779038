/*
 * Extends IRequest with the search inputs for a ticket retrieval: the shared filter set, a ticket
 * ID list, status and type, and also a recipient. All fields are plain Strings with no declared
 * format.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveTicketRequest extends IRequest
{
    public String getAssignmentGroup();
    public void setAssignmentGroup ( String assignmentGroup );

    public String getCategory();
    public void setCategory ( String category );

    public String getContact();
    public void setContact ( String contact );

    /**
     * Recipient appears only in the ticket retrieval request, not in the incident or interaction
     * one.
     */
    public String getRecipient();
    public void setRecipient ( String recipient );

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

    public String getTicketIDList ();
    public void setTicketIDList ( String value );

    public String getTicketStatus ();
    public void setTicketStatus ( String value );

    public String getTicketType ();
    public void setTicketType ( String value );
}
