/*
 * Deserializes a category JSON object into CategoryTypesBO by reading name and type, then using
 * type.id to decide which list field the list element fills: 1 for albums, 2 for tones and 3 for
 * artists. Any other id leaves every list field as CategoryTypesBO's constructor set it.
 */
package ps.ooredoo.danden.networking

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import app.network.AlbumListTypeToken
import app.network.ArtistListTypeToken
import app.network.InnerTonesListsTypeToken
import ps.ooredoo.danden.models.CategoryTypesBO
import ps.ooredoo.danden.models.TypeBO
import java.lang.reflect.Type

class CategoryTypesAdapter : JsonDeserializer<CategoryTypesBO> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): CategoryTypesBO {
        val categoryTypes = CategoryTypesBO()

        // A plain Gson is used instead of the passed context, so the nested values are read
        // without any adapters registered on the outer Gson.
        val gson = Gson()
        val jsonObject = json.asJsonObject
        val jMap = jsonObject.asMap()
        val name = gson.fromJson(jMap["name"], String::class.java)

        // A missing type gives null here, and the type.id check below then throws; a missing name
        // makes the name!! assignment throw.
        val type = gson.fromJson(jMap["type"], TypeBO::class.java)

        val list = jMap["list"]

        when (type.id) {
            "1" -> {
                val albumListType = AlbumListTypeToken().type
                categoryTypes.albumList = gson.fromJson(list, albumListType)
            }
            "2" -> {
                val innerTonesListsType = InnerTonesListsTypeToken().type
                categoryTypes.toneList = gson.fromJson(list, innerTonesListsType)
            }
            "3" -> {
                val artistListType = ArtistListTypeToken().type
                categoryTypes.artistList = gson.fromJson(list, artistListType)
            }
        }

        categoryTypes.name = name!!
        categoryTypes.type = type
        return categoryTypes
    }
}
