/*
 * Management view of the notifiers: the list of notifier threads, plus a request count for create,
 * update, close and retrieve on incidents, tickets and interactions, and for test create and test
 * update.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import java.util.Vector;

//-----------------------------------------------------------------------------
public
interface NotifierMBean
{
  /**
   * Under JMX standard MBean rules, each getter here is exposed as a read-only attribute, such as
   * NotifierThreads.
   */
  public
  Vector<BaseNotifierThread> getNotifierThreads();

  public
  int getNumCloseIncidentRequests();

  public
  int getNumCloseTicketRequests();

  public
  int getNumCloseInteractionRequests();

  public
  int getNumCreateIncidentRequests();

  public
  int getNumCreateTicketRequests();
  
  public
  int getNumCreateInteractionRequests();

  public
  int getNumUpdateIncidentRequests();

  public
  int getNumUpdateTicketRequests();
  
  public
  int getNumUpdateInteractionRequests();

  public
  int getNumRetrieveIncidentRequests();

  public
  int getNumRetrieveTicketRequests();
  
  public
  int getNumRetrieveInteractionRequests();

  public
  int getNumTestCreateRequests();

  public
  int getNumTestUpdateRequests();
}
