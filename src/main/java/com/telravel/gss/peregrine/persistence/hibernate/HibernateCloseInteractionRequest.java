/*
 * Stores and queries rows of the entity mapped to this class through Hibernate static methods.
 * Each method opens a transaction on HibernateUtil.getCurrentSession(), runs one HQL query or one
 * save, update or delete, and commits; on a RuntimeException it rolls back and rethrows. The HQL
 * strings are built once, in a static initializer, from the class's fully qualified name. Writes
 * look the row up first: insertOrUpdate and delete call select in its own committed transaction,
 * then write in a second one. Date finders and counters filter on IsProcessed and an inclusive
 * RequestTime range; the grouped counters and findAllFailed do not filter on IsProcessed.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateCloseInteractionRequest
		extends AbstractCloseInteractionRequest {
    private static final long serialVersionUID = 1210003482004L;
    private static Logger _log = null;
	static {
        // Prefers the WebLogic server Log4j logger. When the WebLogic classes are absent
        // (NoClassDefFoundError) or the helper throws, this falls back to a plain Log4j logger for
        // this class and logs a warning. Java runs static initializers in text order, and this
        // block comes before the query block, so _log is set before that block's info call uses
        // it.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError error ) {
            _log = Logger.getLogger(HibernateCloseInteractionRequest.class);
            _log.warn(String.format ( "Could not instantiate Weblogic log for %s: %s, " +
                                      "Defaulting to Apache Log4j",
                                      HibernateCloseInteractionRequest.class,
                                      error.getMessage() ));
        } catch (Exception exception ) {
            _log = Logger.getLogger(HibernateCloseInteractionRequest.class);
            _log.warn(String.format ( "Could not instantiate Weblogic log for %s: %s, " +
                                      "Defaulting to Apache Log4j",
                                      HibernateCloseInteractionRequest.class,
                                      exception.getMessage() ));
        }
	}
	
	/**
	 * The fully qualified class name is spliced into every HQL string below as the entity name.
	 * HibernateClass is the type handed to session.get and to reflective instantiation.
	 */
	public static final String HibernateClassName = HibernateCloseInteractionRequest.class.getName();
	public static final Class HibernateClass = HibernateCloseInteractionRequest.class;
	
	/**
	 * These are shared HQL strings, left null until the static block below fills them. They are
	 * not final, so any assignment to one changes the query that every later caller runs.
	 */
	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;
	protected static String QueryFindAllFailed = null;
	protected static String QueryFindAllBeforeDate = null;
	protected static String QueryFindAllAfterDate = null;
	protected static String QueryFindAllBetweenDates = null;
	protected static String QueryCountBeforeDate = null;
	protected static String QueryCountAfterDate = null;
	protected static String QueryCountBetweenDates = null;
	protected static String QueryCountBeforeDateByGroup = null;
	protected static String QueryCountAfterDateByGroup = null;
	protected static String QueryCountBetweenDatesByGroup = null;
	
	static {
		QuerySelectAll = String.format ( "FROM %s", HibernateClassName );
		
		// Each query starts from a fresh StringBuilder, so no text carries over from the previous
		// query. The alias c is what the WHERE and SELECT clauses refer to.
		StringBuilder query = new StringBuilder();
		query.append ( "SELECT count (*) FROM "); 
		query.append ( HibernateClassName );
		QuerySelectAllCount = query.toString();
		
		query = new StringBuilder();
		query.append ( "FROM ");
		query.append ( HibernateClassName );
		// A row matches when either processing timestamp is missing, whatever its IsProcessed
		// value.
		query.append ( " c WHERE c.ProcessingStart IS NULL OR c.ProcessingFinish IS NULL");
		QueryFindAllFailed = query.toString();
		
		query = new StringBuilder();
		query.append ( "FROM ");
		query.append ( HibernateClassName );
		// Both date bounds are inclusive. A row whose RequestTime equals the given date is
		// returned by this before-date query and also by the >= after-date query, so the two
		// results overlap on that instant.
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
		// StartTime must be no later than EndTime. If StartTime is after EndTime, no row can
		// satisfy both comparisons and the result is empty.
		query.append ( " c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime " +
		               "AND c.RequestTime <= :EndTime");
		QueryFindAllBetweenDates = query.toString();
		
		query = new StringBuilder();
		query.append ( "SELECT count(*) FROM ");
		query.append ( HibernateClassName );
		query.append ( " c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime" );
		QueryCountBeforeDate = query.toString();
		
		query = new StringBuilder();
		query.append ( "SELECT count(*) FROM ");
		query.append ( HibernateClassName );
		query.append ( " c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime" );
		QueryCountAfterDate = query.toString();
		
		query = new StringBuilder();
		query.append ( "SELECT count(*) FROM ");
		query.append ( HibernateClassName );
		query.append ( " c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime " +
		               "AND c.RequestTime <= :EndTime");
		QueryCountBetweenDates = query.toString();
		
		query = new StringBuilder();
		// The grouped counts take no IsProcessed parameter, so processed and unprocessed rows are
		// counted together. Each result row holds the group value and its count.
		query.append ( "SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		query.append ( HibernateClassName );
		query.append ( " c WHERE c.RequestTime <= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
		QueryCountBeforeDateByGroup = query.toString();
		
		query = new StringBuilder();
		query.append ( "SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		query.append ( HibernateClassName );
		query.append ( " c WHERE c.RequestTime >= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
		QueryCountAfterDateByGroup = query.toString();
		
		query = new StringBuilder();
		query.append ( "SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		query.append ( HibernateClassName );
		query.append ( " c WHERE c.RequestTime >= :StartTime " +
		               "AND c.RequestTime <= :EndTime GROUP BY c.PrimaryAssignmentGroup");
		QueryCountBetweenDatesByGroup = query.toString();
		
		
		_log.info ( "Initializing Finder queries for HibernateClass=" +  HibernateClassName );
	}

    /**
     * Returns every mapped row in one list loaded inside a single transaction. On a
     * RuntimeException it rolls back and rethrows rather than returning null.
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
            tx.rollback();
            throw exception;
        }
        return list;
    }
    
    public static final int selectCountAll() {
        Session session= HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try {
	        // Hibernate returns count(*) as a Long, which is narrowed with intValue, so a count
	        // above 2147483647 would wrap to a negative int.
	        num_records = ((Long) session.createQuery ( QuerySelectAllCount ).uniqueResult() ).intValue();
	        tx.commit();
        } catch (RuntimeException re) {
        	// Rollback is skipped when the transaction is no longer active; the original exception
        	// is rethrown either way.
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
        return num_records; 
    }

    /**
     * Looks a row up by identifier through session.get, which returns null when no row has that
     * identifier, so null here means not found. The identifier is logged at info level first.
     */
    public static final ICloseInteractionRequest select ( String row_id ) {
		if ( _log.isInfoEnabled() ) {
			_log.info ( String.format ( "%s::select ( RowID=%s )", HibernateClassName, row_id ) );
		}
    	HibernateCloseInteractionRequest object = null;
        Session session= HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
	        object = (HibernateCloseInteractionRequest) session.get ( HibernateClass, row_id );
	        tx.commit();
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
	    return object;
    }
    
    /**
     * Returns true when a stored row with the argument's RequestID was updated, and false when the
     * argument was saved as new. The argument must be non-null, because getRequestID is called
     * before any check. A null RequestID skips the lookup and always saves.
     */
    public static final boolean insertOrUpdate ( ICloseInteractionRequest object ) {
        ICloseInteractionRequest data = null;
		boolean was_update = false;
        Session session = null;
		Transaction tx = null;
        if ( null != object.getRequestID()  ) {
            // The lookup through select is committed before the write starts, so the check for an
            // existing row and the write below are two separate transactions.
            data = select ( object.getRequestID() );
		}
        if ( null != data ) {
        	// perform update
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try {
	        	// setValue is applied with the argument to the loaded instance, and that loaded
	        	// instance, not the argument, is what is passed to update.
	        	data.setValue ( object );
	            session.update ( data );
	            tx.commit();
            } catch (RuntimeException re) {
            	if (tx.isActive())
            		tx.rollback();
            	throw re;
            }
			was_update = true;
        } else {
        	// insert
        	session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try {
	            // On this path the argument object itself is handed to save.
	            session.save ( object );
	            tx.commit();
            } catch (RuntimeException re) {
            	if (tx.isActive())
            		tx.rollback();
            	throw re;
            }
			was_update = false;
        }
 		return was_update;
	}
    
    /**
     * Deletes the stored row matching the argument's RequestID and returns true. A null argument,
     * a null RequestID, or a RequestID with no stored row all log the same error message and
     * return false without opening a write transaction.
     */
    public static boolean delete ( ICloseInteractionRequest object ) {
        ICloseInteractionRequest data = null;
        Session session = null;
        Transaction tx = null;
        if ( null != object && null != object.getRequestID()  ) {
            data = select ( object.getRequestID() );
        }
        if ( null != data ) {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try {
	            // The instance loaded by select, not the argument, is what gets deleted.
	            session.delete ( data );
	            tx.commit();
            } catch (RuntimeException re) {
            	if (tx.isActive())
            		tx.rollback();
            	throw re;
            }
            return true;
        }
        StringBuilder message = new StringBuilder();
        message.append ( HibernateCloseInteractionRequest.class.getName() );
        message.append ( "::delete() - attempted to delete null object" );
        _log.error ( message.toString() );
		return false;
    }
    
    /**
     * Builds an empty instance through the no-argument constructor. If instantiation or access
     * fails, it logs and returns null, so callers must check for null. Other exceptions from the
     * constructor propagate.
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
	
	public static final List < ICloseInteractionRequest > findAllFailed() {
		// Runs QueryFindAllFailed with no parameters. Query.list gives an empty list, not null,
		// when no row matches.
		List list = null;
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
			query = session.createQuery ( QueryFindAllFailed  );
			list = query.list();
			tx.commit();
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return list;
	}

	/**
	 * Returns rows with the given IsProcessed flag whose RequestTime is at or before date; a row
	 * stamped exactly at date is included.
	 */
	public static final List < ICloseInteractionRequest > findAllBeforeDate ( Calendar date,
	                                                                          boolean is_processed ) {
		List list = null;
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
			query = session.createQuery ( QueryFindAllBeforeDate  );
			// These parameter names must match the :IsProcessed and :RequestTime placeholders in
			// QueryFindAllBeforeDate exactly.
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "RequestTime", date );
			list = query.list();
			tx.commit();
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return list;
	}

	/**
	 * Same as findAllBeforeDate, but for RequestTime at or after date, so a row stamped exactly at
	 * date is returned by both methods.
	 */
	public static final List < ICloseInteractionRequest > findAllAfterDate ( Calendar date, boolean is_processed ) {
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
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return list;
	}

	/**
	 * Returns rows with the given IsProcessed flag whose RequestTime lies in the closed range from
	 * start_date to end_date. Swapped bounds give an empty list.
	 */
	public static final List < ICloseInteractionRequest > findAllBetweenDates ( Calendar start_date,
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
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return list;
	}
	
	/**
	 * Counts the rows findAllBeforeDate would return without loading them, narrowing the Long
	 * result to int.
	 */
	public static final int countBeforeDate ( Calendar date, boolean is_processed ) {
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try {
			query = session.createQuery ( QueryCountBeforeDate  );
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "RequestTime", date );
			num_records = ((Long) query.uniqueResult()).intValue();
			tx.commit();
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return num_records;
	}
	
	/**
	 * Counts the rows findAllAfterDate would return, with the same inclusive bound and int
	 * narrowing.
	 */
	public static final int countAfterDate ( Calendar date, boolean is_processed ) {
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try {
			query = session.createQuery ( QueryCountAfterDate  );
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "RequestTime", date );
			num_records = ((Long) query.uniqueResult()).intValue();
			tx.commit();
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return num_records;
	}
	
	/**
	 * Counts the rows findAllBetweenDates would return. For example, a start_date later than
	 * end_date counts 0.
	 */
	public static final int countBetweenDates ( Calendar start_date,
	                                            Calendar end_date,
	                                            boolean is_processed ) {
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try {
			query = session.createQuery ( QueryCountBetweenDates );
			query.setParameter ( "IsProcessed", is_processed );
			query.setParameter ( "StartTime", start_date );
			query.setParameter ( "EndTime", end_date );
			num_records = ((Long) query.uniqueResult()).intValue();
			tx.commit();
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return num_records;
	}

	/**
	 * Returns one row per PrimaryAssignmentGroup, holding the group value and its number of rows
	 * at or before date, across both IsProcessed values. Groups with no matching rows are absent
	 * rather than listed with 0.
	 */
	public static final List countBeforeDateByGroup ( Calendar date ) {
		List list = null;
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
			query = session.createQuery ( QueryCountBeforeDateByGroup  );
			query.setParameter ( "RequestTime", date );
			list = query.list();
			tx.commit();
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return list;
	}

	/**
	 * Same grouping as countBeforeDateByGroup, for rows at or after date.
	 */
	public static final List countAfterDateByGroup ( Calendar date ) {
		List list = null;
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
			query = session.createQuery ( QueryCountAfterDateByGroup  );
			query.setParameter ( "RequestTime", date );
			list = query.list();
			tx.commit();
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return list;
	}

	/**
	 * Same grouping, for rows in the closed range from start_date to end_date; swapped bounds give
	 * an empty list.
	 */
	public static final List countBetweenDatesByGroup ( Calendar start_date,
	                                                    Calendar end_date ) {
		List list = null;
		Query query = null;
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try {
			query = session.createQuery ( QueryCountBetweenDatesByGroup  );
			query.setParameter ( "StartTime", start_date );
			query.setParameter ( "EndTime", end_date );
			list = query.list();
			tx.commit();
        } catch (RuntimeException re) {
        	if (tx.isActive())
        		tx.rollback();
        	throw re;
        }
		return list;
	}
}
