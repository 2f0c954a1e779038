/*
 * Gives one persisted record type static finder and writer methods built on Hibernate, plus a
 * reflective factory for blank instances. Each database method takes the current session from
 * HibernateUtil, begins a transaction, runs one query or write, commits, and on a RuntimeException
 * rolls back and rethrows. insertOrUpdate is built on select, so storing a known record runs two
 * transactions in turn: a lookup, then the write. The two static blocks run top to bottom, so the
 * logger exists before the query strings are built and logged.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.IUserRecord;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateUserRecord
     extends
     com.telravel.gss.peregrine.persistence.AbstractUserRecord {
     private static final long serialVersionUID = 1210003482556L;
     /**
      * Set once in the static block below: the Weblogic server logger when that helper loads,
      * otherwise a plain Log4j logger for this class.
      */
     private static Logger _log    = null;
     static
     {
          try
          {
               // NoClassDefFoundError arises when the Weblogic helper classes are not on the
               // classpath; it is an Error, so the Exception clause below would not catch it.
               _log = Log4jLoggingHelper.getLog4jServerLogger();
          }
          catch ( NoClassDefFoundError error )
          {
               _log = Logger.getLogger(HibernateUserRecord.class);
               _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    HibernateUserRecord.class, error.getMessage()));
          }
          catch ( Exception exception )
          {
               _log = Logger.getLogger(HibernateUserRecord.class);
               _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    HibernateUserRecord.class, exception.getMessage()));
          }
     }

     /**
      * Declared above the query block because static fields and blocks initialize in textual
      * order, and the query strings are built from this name.
      */
     public final static String    HibernateClassName        = HibernateUserRecord.class.getName();
     public final static Class     HibernateClass            = HibernateUserRecord.class;

     protected static String       QuerySelectAll            = null;
     protected static String       QuerySelectAllCount       = null;

     static
     {
          // HQL names the entity by its fully qualified class name, so this becomes "FROM "
          // followed by this class's full name, selecting every row.
          QuerySelectAll = String.format("FROM %s", HibernateClassName);
          StringBuilder query = new StringBuilder();
          query.append("SELECT count (*) FROM ");
          query.append(HibernateClassName);
          QuerySelectAllCount = query.toString();
          // Needs _log, which the first static block has already set.
          _log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
     }

     /**
      * Select and return a list of all objects.
      * 
      * @return A list of IUserRecord objects.
      */
     public final static List<IUserRecord> selectAll()
     {
          List<IUserRecord> list = null;
          Query query = null;
          Session session = HibernateUtil.getCurrentSession();
          Transaction tx = session.beginTransaction();
          try
          {
               query = session.createQuery(QuerySelectAll);
               // list() returns a raw List, which is handed back as List<IUserRecord> without
               // checking element types.
               list = query.list();
               tx.commit();
          }
          catch ( RuntimeException exception )
          {
               // Rolling back before rethrowing keeps the failed transaction from staying open on
               // the session, while the caller still sees the original exception.
               tx.rollback();
               throw exception;
          }
          return list;
     } // selectAll()

     /**
      * Returns the number of records in the table.
      * 
      * @return Number of records in the table
      */
     public final static int selectCountAll()
     {
          int num_records = 0;
          Session session = HibernateUtil.getCurrentSession();
          Transaction tx = session.beginTransaction();
          try
          {
               // Hibernate returns count(*) as a Long; narrowing it to int keeps only the low 32
               // bits, so a count above 2147483647 wraps.
               num_records = (int) ((Long) session
                    .createQuery(QuerySelectAllCount)
                    .uniqueResult()).longValue();
               tx.commit();
          }
          catch ( RuntimeException exception )
          {
               tx.rollback();
               throw exception;
          }
          return num_records;
     }

     /**
      * Select and return a single object by PK.
      * 
      * @param row_id primary key of the record
      * @return the record, or null if none exists
      */
     public final static IUserRecord select(String row_id)
     {
          if ( _log.isInfoEnabled() )
          {
               _log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
          }
          IUserRecord object = null;

          Session session = HibernateUtil.getCurrentSession();
          Transaction tx = session.beginTransaction();
          try
          {
              // get returns null when no row has this key, so a missing record yields null rather
              // than an exception; the loaded object must be a HibernateUserRecord for the cast to
              // pass.
              object = (HibernateUserRecord) session.get(HibernateClass, row_id);
              tx.commit();
          }
          catch (RuntimeException re)
          {
              // Rolls back only while the transaction is still active, so no rollback is attempted
              // on one that has already ended.
              if (tx.isActive())
                  tx.rollback();
              throw re;
          }

          return object;
     } // select(String)

     /**
      * Insert or update an object.
      * 
      * @param object record to store
      * @return true if this is an update, false otherwise.
      */
     public final static boolean insertOrUpdate(IUserRecord object)
     {
          IUserRecord data = null;
          boolean was_update = false;
          Session session = null;
          Transaction tx = null;

          // A null row id skips the lookup and goes straight to save, as does an id that matches
          // no row. Example: id "42" found means setValue, update and true; id "42" not found, or
          // a null id, means save and false. A null object throws NullPointerException here.
          if ( null != object.getRowID() )
          {
               data = select(object.getRowID());
          }

          if ( null != data )
          {
               session = com.telravel.gss.peregrine.persistence.hibernate.HibernateUtil
                    .getCurrentSession();
               tx = session.beginTransaction();
               try
               {
                    // Copies the caller's values onto the instance that select loaded; that loaded
                    // instance, not the argument, is what update receives.
                    data.setValue(object);
                    session.update(data);
                    tx.commit();
               }
               catch ( RuntimeException exception )
               {
                    tx.rollback();
                    throw exception;
               }
               was_update = true;
          }
          else
          {
               session = com.telravel.gss.peregrine.persistence.hibernate.HibernateUtil
                    .getCurrentSession();
               tx = session.beginTransaction();
               try
               {
                    // The argument itself is saved as a new row.
                    session.save(object);
                    tx.commit();
               }
               catch ( RuntimeException exception )
               {
                    tx.rollback();
                    throw exception;
               }
               was_update = false;
          }

          return was_update;
     }

     public final static IUserRecord createNewObject()
     {
          Object object = null;
          try
          {
               // Class.newInstance needs an accessible no-argument constructor; either failure
               // caught below is logged and the method returns null instead of throwing.
               object = HibernateClass.newInstance();
               return (IUserRecord) object;
          }
          catch ( InstantiationException exception )
          {
               _log.error("Could not instantiate class: " + HibernateClassName, exception);
          }
          catch ( IllegalAccessException exception )
          {
               _log.error("Illegal Access Exception encountered when trying to instantiate: "
                    + HibernateClassName, exception);
          }
          return null;
     }
}
