/*
 * Stores and queries rows of the entity mapped to this class, using the same pattern as
 * HibernateCloseInteractionRequest. Each static method opens a transaction on
 * HibernateUtil.getCurrentSession(), runs one query or write, and commits; on a RuntimeException
 * it calls the private rollback helper and rethrows. The HQL strings are built once in a static
 * initializer from this class's name. select finds rows by identifier through session.get, while
 * insertOrUpdate matches existing rows on the RequestID property through selectByRequestID, which
 * tolerates several rows sharing one RequestID.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCloseInteractionRequestHistorical;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateCloseInteractionRequestHistorical
        extends AbstractCloseInteractionRequestHistorical {
    private static final long serialVersionUID = 1210003482004L;
    private static Logger _log = null;

    static {
        // Falls back to a Log4j logger for this class when the WebLogic helper class is absent or
        // throws. This block precedes the query block, so _log exists when that block logs.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError error ) {
            _log = Logger.getLogger(HibernateCloseInteractionRequestHistorical.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
                                    "Defaulting to Apache Log4j",
                                    HibernateCloseInteractionRequestHistorical.class,
                                    error.getMessage() ));
        } catch (Exception exception ) {
            _log = Logger.getLogger(HibernateCloseInteractionRequestHistorical.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
                                    "Defaulting to Apache Log4j",
                                    HibernateCloseInteractionRequestHistorical.class,
                                    exception.getMessage() ));
        }
    }
	
	/**
	 * The class name serves as the HQL entity name. HibernateClass is the type passed to
	 * session.get and to newInstance.
	 */
	public static final String HibernateClassName =
        HibernateCloseInteractionRequestHistorical.class.getName();
	public static final Class HibernateClass = HibernateCloseInteractionRequestHistorical.class;
	
	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;
    /**
     * This query matches on the RequestID property, which is separate from the identifier that
     * select passes to session.get.
     */
    protected static String QuerySelectByRequestID = null;
	protected static String QueryFindAllBeforeDate = null;
	protected static String QueryFindAllAfterDate = null;
	protected static String QueryFindAllBetweenDates = null;

    static {
		QuerySelectAll = String.format ( "FROM %s", HibernateClassName );
		
		StringBuilder query = new StringBuilder();
		query.append ( "SELECT count (*) FROM "); 
		query.append ( HibernateClassName );
		QuerySelectAllCount = query.toString();
		
		query = new StringBuilder();
		query.append ( "FROM ");
		query.append ( HibernateClassName );
		query.append ( " c WHERE c.RequestID=:RequestID");
		QuerySelectByRequestID = query.toString();
		
		query = new StringBuilder();
		query.append ( "FROM ");
		query.append ( HibernateClassName );
		// Date bounds are inclusive: <= and >= both include a row stamped exactly at the given
		// time, so before-date and after-date results overlap on that instant.
		query.append ( " c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime" );
		QueryFindAllBeforeDate = query.toString();
		
		query = new StringBuilder();
		query.append ( "FROM ");
		query.append ( HibernateClassName );
		query.append ( " c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime" );
		QueryFindAllAfterDate = query.toString();
		
		query = new StringBuilder();
		query.append ( "FROM ");
		query.append ( HibernateClassName );
        query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime " +
                     "AND c.RequestTime <= :EndTime");
		QueryFindAllBetweenDates = query.toString();
		_log.info ( "Initializing Finder queries for HibernateClass=" +  HibernateClassName );
	}

    /**
     * Returns every mapped row in one list, or rolls back through the helper and rethrows.
     */
    public static final List < ICloseInteractionRequest > selectAll() {
        java.util.List<ICloseInteractionRequest> list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
            query = session.createQuery (  QuerySelectAll );
            list = query.list();
            tx.commit();
        } catch ( RuntimeException exception ) {
            rollback ( tx );
            throw exception;
        }
        return list;
    }
    
    public static final int selectCountAll() {
        Session session= HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records;
        try {
            // The Long count is narrowed with intValue, so a count above 2147483647 would wrap.
            num_records =  ((Long) session.createQuery ( QuerySelectAllCount ).uniqueResult() ).intValue();
            tx.commit();
        } catch ( RuntimeException exception ) {
            rollback ( tx );
            throw exception;
        }
        return num_records; 
    }

    /**
     * Looks a row up by identifier with session.get; null means no row has that identifier.
     * insertOrUpdate does not use this method and matches on RequestID instead.
     */
    public static final ICloseInteractionRequest select ( String row_id ) {
		if ( _log.isInfoEnabled() ) {
			_log.info ( String.format ( "%s::select ( RowID=%s )", HibernateClassName, row_id ) );
		}
    	HibernateCloseInteractionRequestHistorical object = null;
        Session session= HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
            object = (HibernateCloseInteractionRequestHistorical) session.get ( HibernateClass, row_id );
            tx.commit();
        } catch ( RuntimeException exception ) {
            rollback ( tx );
            throw exception;
        }
	    return object;
    }
    
    /**
     * Returns true when a row found by RequestID was updated, and false when the object was saved
     * as new. A null RequestID always saves, and a null argument throws NullPointerException.
     */
    public static final boolean insertOrUpdate ( ICloseInteractionRequest object ) {
        ICloseInteractionRequest data = null;
		boolean was_update = false;
        Session session = null;
		Transaction tx = null;
        if ( null != object.getRequestID()  ) {
            // selectByRequestID commits its own transaction, so the lookup and the write that
            // follows run in separate transactions.
            data = selectByRequestID ( object.getRequestID() );
		}
        if ( null != data ) {
        	// perform update
            session = HibernateUtil.getCurrentSession();
            // The row found by RequestID receives setValue from the argument, and that loaded row
            // is the instance passed to update.
            tx = session.beginTransaction();
        	data.setValue ( object );
            try {
                session.update ( data );
                tx.commit();
            } catch ( RuntimeException exception ) {
                rollback ( tx );
                throw exception;
            }
			was_update = true;
        } else {
        	// insert
        	session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try {
                // On this path the argument object itself is saved.
                session.save ( object );
                tx.commit();
            } catch ( RuntimeException exception ) {
                rollback ( tx );
                throw exception;
            }
			was_update = false;
        }
 		return was_update;
	}

    /**
     * Builds an empty instance through the no-argument constructor. It logs and returns null when
     * instantiation or access fails, so callers must check for null.
     */
    public static final ICloseInteractionRequest createNewObject() {
		Object object = null;
        try {
			object = HibernateClass.newInstance();
			return (ICloseInteractionRequest) object;
		} catch (InstantiationException exception) {
            _log.error ("Could not instantiate class: " + HibernateClassName, 
			            exception );
		} catch (IllegalAccessException exception ) {
            _log.error( "Illegal Access Exception encountered when trying to instantiate: " + 
                        HibernateClassName,
                        exception );
		} 
        return null;
    }

	// ----------- Below are our generic Finder functions

    public static final ICloseInteractionRequest selectByRequestID ( String request_id ) {
        // Runs QuerySelectByRequestID in its own committed transaction and returns null for no
        // match or the single match for one. When several rows match, it logs a warning and
        // returns the first one the query yielded.
        java.util.List<ICloseInteractionRequest> list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
            query = session.createQuery ( QuerySelectByRequestID  );
            query.setParameter ( "RequestID", request_id );
            list = query.list();
            tx.commit();
        } catch ( RuntimeException exception ) {
            rollback ( tx );
            throw exception;
        }
        if ( 1 == list.size() ) {
            return (ICloseInteractionRequest) list.get(0);
        } else if ( 1 < list.size() ) {
            _log.warn ( "HibernateCloseInteractionRequestHistorical" +
                "::selectByRequestID() - Multiple rows found for RequestID=" +  request_id + ", returning first result" );
            return (ICloseInteractionRequest) list.get(0); 
        }
        return null;
    }

	/**
	 * Returns rows with the given IsProcessed flag at or before date, including a row stamped
	 * exactly at date.
	 */
	public static final List < ICloseInteractionRequest > findAllHistoricalBeforeDate ( Calendar date,
	                                                                                    boolean is_processed ) {
		List list = null;
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery ( QueryFindAllBeforeDate  );
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "RequestTime", date );
			list = query.list();
			tx.commit();
		} catch ( RuntimeException exception ) {
			rollback ( tx );
			throw exception;
		}
		return list;
	}

	/**
	 * Returns rows with the given IsProcessed flag at or after date. A row stamped exactly at date
	 * also appears in findAllHistoricalBeforeDate.
	 */
	public static final List < ICloseInteractionRequest > findAllHistoricalAfterDate ( Calendar date,
	                                                                                   boolean is_processed ) {
		List list = null;
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery ( QueryFindAllAfterDate  );
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "RequestTime", date );
			list = query.list();
			tx.commit();
		} catch ( RuntimeException exception ) {
			rollback ( tx );
			throw exception;
		}
		return list;
	}

    /**
     * Returns rows with the given IsProcessed flag in the closed range from start_date to
     * end_date. A start_date later than end_date yields an empty list.
     */
    public static final List < ICloseInteractionRequest >
            findAllHistoricalBetweenDates ( Calendar start_date,
                                            Calendar end_date,
                                            boolean is_processed ) {
        List list = null;
        Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
            query = session.createQuery ( QueryFindAllBetweenDates );
            query.setParameter ( "IsProcessed", is_processed );
            query.setParameter ( "StartTime", start_date );
            query.setParameter ( "EndTime", end_date );
            list = query.list();
            tx.commit();
        } catch ( RuntimeException exception ) {
            rollback ( tx );
            throw exception;
        }
        return list;
	}

    /**
     * Rolls back only an active transaction. Any RuntimeException from the rollback itself is
     * logged rather than thrown, so the callers' catch blocks rethrow the exception that caused
     * the failure instead of one from the rollback.
     */
    private static void rollback ( Transaction tx ) {
        try {
            if ( tx.isActive() ) {
                tx.rollback();
            }
        } catch ( RuntimeException exception ) {
            _log.error ( "Could not roll back transaction for " + HibernateClassName, exception );
        }
    }
}
