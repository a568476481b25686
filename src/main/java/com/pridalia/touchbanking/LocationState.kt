/*
 * Models a location lookup as a serializable sealed hierarchy: an idle state, requests that turn
 * into responses once coordinates are supplied, and a coordinates value kept as two doubles.
 */
package com.pridalia.touchbanking

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

sealed class LocationState : Serializable {

    object Idle : LocationState()

    abstract class Request : LocationState() {
        class LocationRequest : Request() {
            fun resolve(location: Coordinates): Response.Found {
                return Response.Found(location)
            }
        }

        class CategoryRequest(val category: String) : Request() {
            /**
             * The request already holds the category, so the caller only supplies the coordinates
             * to build the matching response.
             */
            fun toCategorized(location: Coordinates): Response.Categorized {
                return Response.Categorized(location, category)
            }
        }
    }

    abstract class Response(val location: Coordinates) : LocationState() {
        class Found(location: Coordinates) : Response(location)
        class Tagged(location: Coordinates, val tag: String) : Response(location)
        class Categorized(location: Coordinates, val category: String) : Response(location)
    }

    class Coordinates : LocationState {

        /**
         * Stored as primitive doubles; toLatLng builds a new LatLng on each call instead of
         * returning a shared one.
         */
        private val latitude: Double
        private val longitude: Double

        /**
         * Converts through LatLng so that only the second constructor assigns the fields.
         */
        constructor(location: Location) : this(LatLng(location.latitude, location.longitude))

        constructor(location: LatLng) {
            latitude = location.latitude
            longitude = location.longitude
        }

        fun getLatitude() = latitude
        fun getLongitude() = longitude

        fun toLatLng(): LatLng {
            return LatLng(latitude, longitude)
        }
    }
}
